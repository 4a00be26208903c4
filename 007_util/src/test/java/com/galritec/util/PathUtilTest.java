/*
 * Tests PathUtil's application path lookup and its directory upkeep, using a fresh temporary
 * folder for each test.
 */
package com.galritec.util;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PathUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void findApplicationRealPathSetsWorkingFolder() {
		// Clearing the path first makes findApplicationRealPath look it up again, which here gives
		// the working directory.
		PathUtil.setApplicationRealPath(null);
		PathUtil.findApplicationRealPath();
		assertEquals(System.getProperty("user.dir"), PathUtil.getApplicationRealPath());
	}

	@Test
	public void keepsNewestFiles() throws Exception {
		File dir = new File(tmp.getRoot(), "a/b");
		// Missing parent folders are created too, and an empty folder has no oldest file.
		PathUtil.makeSureDirectoryIsThereAndIsNotTooFull(dir.getPath(), 2);
		assertTrue(dir.isDirectory());
		assertNull(PathUtil.grabOldestFileInDirectory(dir.getPath()));
		for (int i = 0; i < 4; i++) {
			File f = new File(dir, "f" + i);
			assertTrue(f.createNewFile());
			// Modification times one minute apart make f0 the oldest and f3 the newest.
			assertTrue(f.setLastModified(1000000000000L + i * 60000L));
		}
		assertEquals("f0", PathUtil.grabOldestFileInDirectory(dir.getPath()).getName());
		// With a limit of two, the oldest files are deleted until two remain.
		PathUtil.makeSureDirectoryIsThereAndIsNotTooFull(dir.getPath(), 2);
		String[] left = dir.list();
		Arrays.sort(left);
		assertArrayEquals(new String[] { "f2", "f3" }, left);
	}

	@Test(expected = RuntimeException.class)
	public void directoryOverFileFails() throws Exception {
		// A regular file already at the path cannot become a directory, so the call throws.
		PathUtil.makeSureDirectoryIsThere(tmp.newFile("x").getPath());
	}
}
