/*
 * Holds one chapter cell for ChapterChooser: the book folder, the name shown in the grid, the
 * asset file name that is later read or passed to SysChapter, and whether the entry is a file or a
 * directory.
 */
package com.ralviza.typingtrain.filechooser;

/**
 * 系统内置章节
 *
 */
class ChapterItem {
	
	private ChapterItemType type;
	
	private String displayName;
	private String fileName;
	private String bookDir;

	public ChapterItem(String dir, String name, String fileName, boolean isDir) {
		this.bookDir = dir;
		this.displayName = name;
		this.fileName = fileName;
		// The type is fixed at construction; isDirectory reads it back for the adapter's icon and
		// for the click listener's branch.
		type = isDir ? ChapterItemType.DIRECTORY : ChapterItemType.FILE;
	}

	public boolean isDirectory() {
		return type == ChapterItemType.DIRECTORY;
	}
	
	public String getDisplayName() {
		return displayName;
	}

	public String getFileName() {
		return this.fileName;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("FileInfo [fileType=");
		sb.append(type);
		sb.append(", fileName=");
		sb.append(displayName);
		sb.append(", filePath=");
		sb.append(bookDir);
		sb.append("]");
		return sb.toString();
	}

}
