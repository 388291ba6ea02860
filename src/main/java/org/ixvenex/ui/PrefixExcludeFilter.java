package org.ixvenex.ui;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts only files whose names do not start with the given prefix.
 */
final class PrefixExcludeFilter implements FileFilter {

  final String prefix;

  /**
   * The comparison is case-sensitive and uses only the file name, not its path.
   */
  PrefixExcludeFilter(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public boolean accept(File file) {
    return !file.getName().startsWith(prefix);
  }
}
