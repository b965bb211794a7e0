package us.obvetra.app.program.api.models.response.activate;

/**
 * The answer to activating a program. No field of it is read yet.
 */
public class ActivateProgramModel {
}
