// Stand-in for Firebase Installations' PersistedInstallationEntry.Builder (not served here), with the
// names EditorWrapper's library roles use (readInstallation, createMarker); the app never runs them.
package store;

import app.installation.RegistrationStatus;

/** Collects the fields of an installation record. */
public final class RecordBuilder {
    public long created;
    public long expiry;
    public String identifier;
    /** The auth token; createMarker reads a directory (File) from it. */
    public Object detail;
    public String refresh;
    public String error;
    private RegistrationStatus status;

    public RecordBuilder(int unused) {
    }

    public void setStatus(RegistrationStatus status) {
        this.status = status;
    }

    public PersistedInstallationEntry build() {
        return new PersistedInstallationEntry(identifier, status, (String) detail, refresh, created, expiry, error);
    }
}
