/*
 * Exercises savePhoto against the fixed /tmp/photo base directory, with a random folder per test
 * instance so that runs do not collide.
 */
package com.mimelix.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class UploadPhotoUtilsTest {

	final String folder = "test-" + UUID.randomUUID();
	final MockMultipartFile photo = new MockMultipartFile("photo", "me.png", "image/png", new byte[] {1, 2, 3});

	@Test
	void savePhotoStoresFileAndDeletesOld() throws Exception {
		File dir = new File("/tmp/photo", folder);
		assertTrue(dir.mkdirs());
		File old = new File(dir, "old.png");
		assertTrue(old.createNewFile());
		// The result is a path relative to /tmp/photo of the form folder/<digits>.png, keeping the
		// upload's extension, and the old file named by its relative path is deleted.
		String path = UploadPhotoUtils.savePhoto(photo, folder + "/old.png", folder);
		assertTrue(path.matches(folder + "/\\d+\\.png"), path);
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File("/tmp/photo", path).toPath()));
		assertFalse(old.exists());
		// No upload gives an empty string, not null.
		assertEquals("", UploadPhotoUtils.savePhoto(null, null, folder));
		new File("/tmp/photo", path).delete();
		dir.delete();
	}

	@Test
	void savePhotoRefusesPathsOutsidePhotoDir() throws Exception {
		new File("/tmp/photo").mkdirs();
		File outside = File.createTempFile("victim", ".png", new File("/tmp"));
		// Paths that climb out of the base directory with .. give null; the targeted file is left
		// in place and no folder is created.
		assertNull(UploadPhotoUtils.savePhoto(photo, "../" + outside.getName(), "../" + folder));
		assertTrue(outside.exists());
		assertFalse(new File("/tmp", folder).exists());
		outside.delete();
	}
}
