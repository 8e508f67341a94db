/*
 * Immutable record of one installation's stored state: its id, registration status, auth and
 * refresh tokens, token lifetime and creation time in seconds, and an error string. The
 * constructor sets every field once, and toBuilder copies all of them into a new i9.c_2. equals,
 * hashCode and toString each read all seven fields. Any of the four strings may be null, but
 * registrationStatus must be non-null, since its methods are called without a check.
 */
package app.installation;

/**
 * Data class to store all the persisted information for an entry.
 */
public final class PersistedInstallationEntry {

  public static final int DEFAULT_VALUE  = 0;

  // Builds an entry with zero times and ATTEMPT_MIGRATION status; the result is not kept.
  static {
    i9.c_2 builder = new i9.c_2(16);
    builder.h = 0L;
    builder.q(RegistrationStatus.ATTEMPT_MIGRATION);
    builder.g = 0L;
    builder.h();
  }

  public final String firebaseInstallationId;
  public final RegistrationStatus registrationStatus;
  public final String authToken;
  public final String refreshToken;
  public final long expiresInSecs;
  public final long tokenCreationEpochInSecs;
  public final String fisError;
    /**
     * Uses the no-argument constructor, unlike the static block, and assigns each of the seven
     * fields to one of the new instance's one-letter fields. This entry itself is not modified.
     */
    public i9.c_2 toBuilder() {
        i9.c_2 builder = new i9.c_2();
        builder.b = this.firebaseInstallationId;
        builder.c = this.registrationStatus;
        builder.d = this.authToken;
        builder.f = this.refreshToken;
        builder.g = this.expiresInSecs;
        builder.h = this.tokenCreationEpochInSecs;
        builder.i = this.fisError;
        return builder;
    }

  /**
   * Stores each argument as given, with no checks, so null strings and zero or negative times are
   * kept unchanged.
   */
  public PersistedInstallationEntry(
          String firebaseInstallationId,
          RegistrationStatus registrationStatus,
          String authToken,
          String refreshToken,
          long expiresInSecs,
          long tokenCreationEpochInSecs,
          String fisError) {

    this.firebaseInstallationId = firebaseInstallationId;
    this.registrationStatus = registrationStatus;
    this.authToken = authToken;
    this.refreshToken = refreshToken;
    this.expiresInSecs = expiresInSecs;
    this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    this.fisError = fisError;
}


  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersistedInstallationEntry) {
      PersistedInstallationEntry other = (PersistedInstallationEntry) o;
      // Strings are compared with a null-aware equals, the status with equals and the two longs
      // with ==, so two entries match only when all seven fields agree.
      return (this.firebaseInstallationId == null
          ? other.firebaseInstallationId == null
          : this.firebaseInstallationId.equals(other.firebaseInstallationId))
          && this.registrationStatus.equals(other.registrationStatus)
          && (this.authToken == null
          ? other.authToken == null
          : this.authToken.equals(other.authToken))
          && (this.refreshToken == null
          ? other.refreshToken == null
          : this.refreshToken.equals(other.refreshToken))
          && this.expiresInSecs == other.expiresInSecs
          && this.tokenCreationEpochInSecs == other.tokenCreationEpochInSecs
          && (this.fisError == null
          ? other.fisError == null
          : this.fisError.equals(other.fisError));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply by 1000003, then XOR in the next field's
    // hash. Int overflow wraps silently, and a null string contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (this.firebaseInstallationId == null) ? 0 : this.firebaseInstallationId.hashCode();
    h *= 1000003;
    h ^= this.registrationStatus.hashCode();
    h *= 1000003;
    h ^= (this.authToken == null) ? 0 : this.authToken.hashCode();
    h *= 1000003;
    h ^= (this.refreshToken == null) ? 0 : this.refreshToken.hashCode();
    h *= 1000003;
    // Each long is folded to 32 bits by XOR-ing its high and low halves. For example, 0x100000002
    // gives 1 ^ 0x100000002, whose low 32 bits are 3.
    h ^= (int) ((this.expiresInSecs >>> 32) ^ this.expiresInSecs);
    h *= 1000003;
    h ^= (int) ((this.tokenCreationEpochInSecs >>> 32) ^ this.tokenCreationEpochInSecs);
    h *= 1000003;
    h ^= (this.fisError == null) ? 0 : this.fisError.hashCode();

    return h;
  }

  @Override
  public String toString() {
    // Lists all seven fields in declaration order, and null strings print as null.
    return "PersistedInstallationEntry{"
        + "firebaseInstallationId="
        + firebaseInstallationId
        + ", "
        + "registrationStatus="
        + registrationStatus
        + ", "
        + "authToken="
        + authToken
        + ", "
        + "refreshToken="
        + refreshToken
        + ", "
        + "expiresInSecs="
        + expiresInSecs
        + ", "
        + "tokenCreationEpochInSecs="
        + tokenCreationEpochInSecs
        + ", "
        + "fisError="
        + fisError
        + "}";
  }
}
