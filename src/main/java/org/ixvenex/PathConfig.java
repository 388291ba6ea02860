/*
 * Keeps the sticker download folder in one static field.
 */
package org.ixvenex;

/**
 * Folder of the downloaded sticker packs: pack id N unzips to basePath/N, holding the folder N.
 */
public class PathConfig {
    /**
     * The path is worked out once when the class loads. The field is not final, so it can be
     * reassigned.
     */
    public static String basePath = DownloadPaths.getTargetPath("sticker");
}
