/*
 * Stores an uploaded photo under the fixed /tmp/photo directory, deleting the caller's previous
 * file first. It returns the new path relative to that directory, "" when no photo is given, or
 * null after any error. isInsideDir confines both the deletion and the write to the directory
 * through canonical paths.
 */
package com.mimelix.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

public class UploadPhotoUtils {


	private static final Logger logger = LoggerFactory.getLogger(UploadPhotoUtils.class);

	/**
	 * 上传图片
	 *
	 * @param photo
	 * @param oldPhotoPath 老图片路径
	 * @param generatePath 自动按格式生成的文件路径
	 * @return
	 */
	public static String savePhoto(MultipartFile photo, String oldPhotoPath, String generatePath) {
		try {
			String filePath = "";
			String photoDir = "/tmp/photo";
			if (logger.isDebugEnabled()) {
				logger.info("存照片的路径photoDir=" + photoDir);
			}
			if (photo != null) {

				// 先删除老的文件
				String absolutePath = "";
				// A null or empty old path skips deletion. The old file is removed only when it
				// resolves inside photoDir and exists.
				if (null != oldPhotoPath && !"".equals(oldPhotoPath)) {
					absolutePath = photoDir + File.separator + oldPhotoPath;
					File tempFile = new File(absolutePath);
					if (isInsideDir(photoDir, tempFile) && tempFile.exists()) {
						tempFile.delete();
					}
				}



				// The name is the current millisecond time plus the original extension, so
				// generatePath "avatar" and "me.png" give "avatar/<millis>.png". Two uploads in
				// the same millisecond with the same extension get the same name.
				String res = generatePath + File.separator + System.currentTimeMillis() + "." + getExtName(photo.getOriginalFilename());
				filePath = photoDir + File.separator + res;
				File file = new File(filePath);
				if (!isInsideDir(photoDir, file)) {
					throw new IOException("照片路径不在存储目录内: " + res);
				}
				photo.transferTo(file);

				// The returned value is relative to photoDir, not the absolute path that was
				// written.
				filePath = res;
				if (logger.isDebugEnabled()) {
					logger.info(filePath);
				}
			}
			return filePath;
		} catch (FileNotFoundException e) {
			logger.error(e.getMessage() + e.fillInStackTrace());
		} catch (IOException ioe) {
			logger.error(ioe.getMessage() + ioe.fillInStackTrace());
		} catch (Exception ep) {
			logger.error("保存照片异常", ep);
		}
		// Reached only when a caught exception was logged, so callers must tell null (failure)
		// apart from "" (no photo).
		return null;
	}

	private static boolean isInsideDir(String dir, File target) throws IOException {
		String basePath = new File(dir).getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// Appending the separator rejects siblings such as "/tmp/photo2" and the base directory
		// itself. Canonical paths resolve "..".
		return targetPath.startsWith(basePath + File.separator);
	}

	private static String getExtName(String filename) {
		String extName = "";
		if (filename != null) {
			// With no dot, lastIndexOf returns -1, so the whole name becomes the extension:
			// "README" gives "README".
			extName = filename.substring(filename.lastIndexOf(".") + 1);
		}
		return extName;
	}
}
