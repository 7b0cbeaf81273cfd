package com.ralviza.typingtrain.filechooser;

import java.util.ArrayList;

/**
 * 封装单个文件类型，包括文件的名称和类型，同时提供文件类型判断的方法。
 *
 */
class FileItem {
	/**
	 * 表示文件类型，可以有两个值：FILE（表示普通文件），DIRECTORY（表示目录）
	 */
	private FileItemType type;
	
	/**
	 * 文件名
	 */
	private String fileName;
	
	/**
	 * 文件路径
	 */
	private String filePath;

	/**
	 * 构造函数，需要3个参数
	 * @param path 文件路径
	 * @param name 文件名
	 * @param isDir 文件类型（是否是目录）
	 */
	public FileItem(String path, String name, boolean isDir) {
		this.filePath = path;
		this.fileName = name;
		this.type = isDir ? FileItemType.DIRECTORY : FileItemType.FILE;
	}

	/**
	 * 判断是否为文本文件
	 * @return boolean 是文本文件=>true, 否则=>false
	 */
	public boolean isTextFile() {
		return hasExtensionIn(FileAdapter.textExtensions);
	}

	/**
	 * 检查当前的文件扩展名是否在指定的文件扩展名列表中
	 * @param extensions 指定的文件扩展名列表
	 * @return boolean 扩展名相同=>true，否则=>false
	 */
	public boolean hasExtensionIn(ArrayList extensions) {
		// The extension runs from the last dot, e.g. "notes.v2.txt" gives ".txt". Names without a
		// dot never match. Directories never match, even with a matching name. The comparison is
		// case-sensitive.
		boolean retValue = false;
		int index = fileName.lastIndexOf(".");
		if (index >= 0) {
			String curExtension = fileName.substring(fileName.lastIndexOf("."));
			if (!isDirectory() && extensions.contains(curExtension)) {
				retValue = true;
			}
		}

		return retValue;
	}

	/**
	 * 是否为目录(包含文件夹或目录)
	 * @return bool true=>文件夹或目录，false=>文件
	 */
	public boolean isDirectory() {
		return type == FileItemType.DIRECTORY;
	}

	/**
	 * 获取文件名
	 */
	public String getFileName() {
		return this.fileName;
	}

	/**
	 * 获取文件路径
	 * @return String 文件路径
	 */
	public String getFilePath() {
		return this.filePath;
	}

	/**
	 * 可读的字符串格式
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("FileInfo [fileType=");
		sb.append(type);
		sb.append(", fileName=");
		sb.append(fileName);
		sb.append(", filePath=");
		sb.append(filePath);
		sb.append("]");
		return sb.toString();
	}

}
