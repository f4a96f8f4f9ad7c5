package com.valmelor.base_api_plugin.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.SequenceInputStream;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeReadCopyMoveAndDelete() throws Exception {
        File dir = tmp.newFolder("work");
        File a = new File(dir, "sub/a.txt");
        assertTrue(FileUtils.writeText(a, "hello"));
        assertTrue(FileUtils.writeBytesAppend(a, " world".getBytes(), true));
        assertEquals("hello world", FileUtils.readFileText(a));
        assertEquals("hello world", FileUtils.readFileAsString(a.getPath()));
        assertEquals(11, FileUtils.getFileLength(a.getPath()));

        File copy = new File(dir, "copy/b.txt");
        assertTrue(FileUtils.copyFile(a, copy));
        assertArrayEquals(FileUtils.readFileBytes(a), FileUtils.readFileBytes(copy));
        // an existing target is not overwritten
        assertFalse(FileUtils.copyFile(a, copy));

        File moved = new File(dir, "moved/c.txt");
        assertTrue(FileUtils.moveFile(copy.getPath(), moved.getPath()));
        assertFalse(copy.exists());
        assertEquals("hello world", FileUtils.readFileText(moved));

        assertEquals(22, FileUtils.getDirectorySize(dir.getPath()));
        assertEquals(3, FileUtils.countFiles(dir.getPath()));

        assertTrue(FileUtils.deleteFileOrDirectory(dir.getPath()));
        assertFalse(dir.exists());
    }

    @Test
    public void renameKeepsSourceWhenRenameFails() throws Exception {
        File src = tmp.newFile("a.txt");
        FileUtils.writeText(src, "data");
        File missingDir = new File(tmp.getRoot(), "missing/b.txt");

        assertFalse(FileUtils.renameFile(missingDir.getPath(), src.getPath()));
        assertEquals("data", FileUtils.readFileText(src));

        File target = new File(tmp.getRoot(), "b.txt");
        assertTrue(FileUtils.renameFile(target.getPath(), src.getPath()));
        assertFalse(src.exists());
        assertEquals("data", FileUtils.readFileText(target));
    }

    @Test
    public void deletingMatchesKeepsUnmatchedFilesInSubfolders() throws Exception {
        File dir = tmp.newFolder("tree");
        File top = new File(dir, "a.txt");
        File kept = new File(dir, "sub/b.log");
        File matched = new File(dir, "sub/c.txt");
        for (File f : new File[]{top, kept, matched}) {
            assertTrue(FileUtils.writeText(f, "x"));
        }
        assertFalse(FileUtils.deleteFilesMatching(dir.getPath(), f -> f.getName().endsWith(".txt")));
        assertFalse(top.exists());
        assertFalse(matched.exists());
        assertEquals("x", FileUtils.readFileText(kept));
    }

    @Test
    public void streamIsReadToItsEndWhateverAvailableSays() {
        InputStream in = new SequenceInputStream(new ByteArrayInputStream("first ".getBytes()),
                new ByteArrayInputStream("second".getBytes()));
        assertEquals("first second", FileUtils.readStreamToString(in));
    }

    @Test
    public void uniqueFileNameHasNoNullAndSkipsExistingFiles() throws Exception {
        String dir = tmp.getRoot().getPath();
        String first = FileUtils.generateUniqueFileName(dir, "report", null);
        assertFalse(first.endsWith("null"));
        assertTrue(first.endsWith("report"));

        assertTrue(new File(first).createNewFile());
        String second = FileUtils.generateUniqueFileName(dir, "report", null);
        assertNotEquals(first, second);
        assertFalse(second.contains("null"));
        assertFalse(new File(second).exists());
    }
}
