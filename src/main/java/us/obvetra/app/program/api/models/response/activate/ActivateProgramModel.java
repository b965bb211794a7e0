/*
 * Declares no fields or methods, so an instance carries no data.
 */
package us.obvetra.app.program.api.models.response.activate;

public class ActivateProgramModel {
}
