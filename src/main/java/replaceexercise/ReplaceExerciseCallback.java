package replaceexercise;

/**
 * What a screen that swaps exercises implements to be ReplaceExerciseClient's listener.
 */
public interface ReplaceExerciseCallback extends ReplaceExerciseView {
}
