/*
 * Alias of ReplaceExerciseView that adds no methods of its own.
 */
package replaceexercise;

public interface ReplaceExerciseCallback extends ReplaceExerciseView {
}
