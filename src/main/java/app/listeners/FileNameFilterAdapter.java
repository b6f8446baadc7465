/*
 * Accepts or rejects each directory entry solely by what e1_2.a returns for its directory and
 * name.
 */
package app.listeners;

import com.my.target.e1_2;

import java.io.File;
import java.io.FilenameFilter;

// Синтетический класс (SAM адаптер) для FilenameFilter
public final class FileNameFilterAdapter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return e1_2.a(dir, name);
    }
}
