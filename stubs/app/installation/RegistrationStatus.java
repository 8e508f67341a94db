// Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus (not served here);
// only named by EditorWrapper's library role readInstallation, which no job reaches.
package app.installation;

/** The registration state of an installation record. */
public enum RegistrationStatus {
    ATTEMPT_MIGRATION
}
