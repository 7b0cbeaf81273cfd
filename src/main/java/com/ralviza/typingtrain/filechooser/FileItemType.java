/*
 * Tells FileItem whether an entry is a plain file or a directory.
 */
package com.ralviza.typingtrain.filechooser;

/**
 * 表示列表项代表的类型，通常为目录或文件两种类型
 */
enum FileItemType {
	FILE, DIRECTORY;
}
