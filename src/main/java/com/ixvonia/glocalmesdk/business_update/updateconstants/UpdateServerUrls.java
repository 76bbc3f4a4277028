/*
 * Relative endpoint paths used by UpdateApi's @POST annotations.
 */
package com.ixvonia.glocalmesdk.business_update.updateconstants;

public class UpdateServerUrls {
    public static final String VERSION_CHECK="VersionCheck";
    public static final String VERSION_DESCRIBE="VersionDescribe";
}
