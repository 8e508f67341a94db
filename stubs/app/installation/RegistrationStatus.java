// Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus (not served here);
// only named by EditorWrapper's library role readInstallation, which the app never runs.
package app.installation;

/** The registration state of an installation record. */
public enum RegistrationStatus {
    ATTEMPT_MIGRATION
}
