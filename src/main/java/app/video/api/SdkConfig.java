/*
 * Process-wide SDK settings; appId stays null until it is assigned.
 */
package app.video.api;

public abstract class SdkConfig {

    public static String appId;

    public static String sdkVersion = "2.2.6_international_02251";

    public static int sdkBuild = 4014;
}
