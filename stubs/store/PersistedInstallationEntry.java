// Stand-in for Firebase Installations' PersistedInstallationEntry (not served here), with the field
// names EditorWrapper's library roles readInstallation/writeInstallation use; the app never runs them.
// (app/installation/PersistedInstallationEntry.java, a copy with other field names, is out of the build.)
package store;

import app.installation.RegistrationStatus;

/** The stored installation record. */
public final class PersistedInstallationEntry {
    public static final int sentinel = 0;

    public final String fid;
    public final RegistrationStatus status;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    public PersistedInstallationEntry(String fid, RegistrationStatus status, String authToken, String refreshToken,
            long tokenCreationEpochInSecs, long expiresInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.expiresInSecs = expiresInSecs;
        this.fisError = fisError;
    }
}
