/*
 * Serializable holder of a file's name, path and integer version, with toString joining the three
 * between decoded label strings.
 */
package com.valmelor.base_api_plugin;

import java.io.Serializable;

public class FileVersion implements Serializable {
    String name = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fields are package-private, so code in this package sets them directly; path starts empty
     * and version 0.
     */
    String path = "";
    int version = 0;

    public FileVersion() {
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.path + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.version + "}";
    }
}
