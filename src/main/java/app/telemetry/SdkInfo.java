/*
 * Describes one reportable component: its name, versions, edition, tag and the package prefixes
 * used to attribute crash traces. The builder constructor copies the plain fields from the builder
 * and also stores encoded forms made by SdkInfoFactory.encodeString. CrashReporter unwraps those
 * encoded forms when a plain field is empty. Equality and hashing use the name, version and
 * sdkVersion.
 */
package app.telemetry;

public class SdkInfo{

    /**
     * CrashReporter reports only records in state 1, and both constructors leave it at 1.
     */
    public int              state            = 1;
    public String           edition;
    public String           encodedEdition;
    public String           sdkVersion;
    public String           sdkName;
    public String           version;
    public String           encodedVersion;
    public String           encodedName;
    public String           tag;
    public String[]         packages         = null;
    public String           encodedPackages;

    public SdkInfo() {
    }

    public SdkInfo(SdkInfoBuilder sdkInfoBuilder) {
        this.version = sdkInfoBuilder.fullVersion;
        this.sdkVersion = sdkInfoBuilder.shortVersion;
        this.sdkName = sdkInfoBuilder.sdkName;
        this.tag = sdkInfoBuilder.tagName;
        this.state = 1;
        this.edition = "standard";
        // The builder's array reference is stored directly, so later writes to that array show up
        // here.
        this.packages = sdkInfoBuilder.packageList;
        this.encodedVersion = SdkInfoFactory.encodeString(this.sdkVersion);
        this.encodedName = SdkInfoFactory.encodeString(this.sdkName);
        SdkInfoFactory.encodeString(this.tag);
        if (this.packages != null) {
            String str = null;
            try {
                StringBuilder localStringBuilder = new StringBuilder();
                // Each prefix is followed by a semicolon, so {a.b, c.d} becomes "a.b;c.d;".
                // CrashReporter later splits this on ';'.
                for (String pkg : this.packages) {
                    localStringBuilder.append(pkg).append(";");
                }
                str = localStringBuilder.toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            this.encodedPackages = SdkInfoFactory.encodeString(str);
        }
        this.encodedEdition = SdkInfoFactory.encodeString(this.edition);
    }

    public static class SdkInfoBuilder {
        /**
         * Both version fields start from the single version argument. packageList stays null
         * unless the caller sets it.
         */
        public                 SdkInfoBuilder(String sdkName, String  version, String tagName) {
            this.fullVersion = version;
            this.shortVersion = version;
            this.tagName = tagName;
            this.sdkName = sdkName;
        }

        public String[] packageList = null;
        public String   tagName;
        public String    sdkName;
        public String   fullVersion;
        public String   shortVersion;

    }

    @Override
    public boolean equals(Object sdkInfo) {
        if (sdkInfo == null) {
            return false;
        }
        if (this == sdkInfo) {// 自反性原则
            return true;
        }
        if (SdkInfo.class != sdkInfo.getClass()) {
            return false;
        }
        // A null field on this object throws inside the try and is reported as unequal.
        try {
            SdkInfo s = (SdkInfo)sdkInfo;
            return this.sdkName.equals(s.sdkName) &&
                    this.version.equals(s.version) &&
                    this.sdkVersion.equals(s.sdkVersion);
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, using the multiplier 31 and counting null as
        // 0.
        int result = sdkName == null ? 0 : sdkName.hashCode();
        result = 31 * result + (version == null ? 0 : version.hashCode());
        result = 31 * result + (sdkVersion == null ? 0 : sdkVersion.hashCode());
        return result;
    }
}
