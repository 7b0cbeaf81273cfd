/*
 * Supplies the grid in ChapterChooser with one cell per ChapterItem, reading directly from the
 * list the chooser passes in, so that after the chooser clears and refills that list a
 * notifyDataSetChanged call is enough to redraw. getView reuses recycled cells through the
 * ChapterViewHolder kept in each view's tag, and paints the cell at selectedPosition with the
 * selected background.
 */
package com.ralviza.typingtrain.filechooser;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralviza.typingtrain.R;

import java.util.ArrayList;

/**
 * 表示目录下的一组文件的Adapter类，继承自BaseAdapter类，实现从BaseAdapter类继承的抽象方法。
 */
public class ChapterAdapter extends BaseAdapter {

	/**
	 * 存放ChapterItem对象的列表
	 */
	private ArrayList items;
	
	/**
	 * 文件扩展名过滤器，包含要显示的Office文件扩展名
	 */
	private static ArrayList officeExtensions = new ArrayList();
	
	/**
	 * 文件扩展名过滤器，包含要显示的文本本文件扩展名
	 */
	private static ArrayList textExtensions = new ArrayList();

	/**
	 * 初始化扩展名过滤器，设置要显示的去类型文件的扩展名
	 */
	static {
		officeExtensions.add(".ppt");
		officeExtensions.add(".pptx");
		textExtensions.add(".txt");
	}

	/**
	 * LayoutInflater对象，用于将XML布局文件转换为View对象
	 */
	private LayoutInflater inflater = null;
	
	/**
	 * Position of the highlighted cell; -1 matches no position, so nothing is highlighted until
	 * setSelectedPosition is called, and a call only shows after notifyDataSetChanged.
	 */
	private int selectedPosition = -1;
	
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}
	
	/**
	 * 构造函数，需要两个参数，一个是Context对象，另一个是存放ChapterItem对象的ArrayList对象。
	 * 
	 * @param context 当前的Context对象，一般为调用本构造函数的Activity或其它Context子类的对象
	 * @param items 存放本目录下文件列表的ChapterItem对象的ArrayList集合对象
	 */
	public ChapterAdapter(Context context, ArrayList items) {
		this.items = items;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 根据指定的位置，获得指定位置的ChapterItem对象
	 * 
	 * @param position  指定对象在ArrayList集合中的位置
	 * @return  指定对象在ArrayList集合中的位置上的ChapterItem对象
	 */
	public ChapterItem getChapterItem(int position) {
		// The cast throws ClassCastException if the shared list holds anything other than
		// ChapterItem objects.
		return (ChapterItem)this.items.get(position);
	}
	
	/**
	 * 重载BaseAdapter类的 getCount() 方法，获得ArrayList对象中元素的个数
	 */
	@Override
	public int getCount() {
		return this.items.size();
	}

	/**
	 * 重载BaseAdapter类的 getItem() 方法，获得ArrayList对象中指定位置上的元素
	 */
	@Override
	public Object getItem(int position) {
		return getChapterItem(position);
	}

	/**
	 * 重载BaseAdapter类的 getItemId() 方法，获得ArrayList对象中指定位置上的元素的Id，
	 * 本方法直接返回0。
	 */
	@Override
	public long getItemId(int position) {
		// Every item reports the same id 0, so ids cannot tell items apart;
		// ChapterItemClickListener works from the position instead.
		return 0;
	}

	/**
	 * 重载BaseAdapter类的 getView() 方法，用于将指定位置上的列表项显示为指定的外观。
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChapterViewHolder viewHolder;

		// 将layout文件转换成View对象
		
		if (convertView == null || convertView.getTag() == null) {
			// A view without a tag was not built by this adapter, so a new cell and holder are
			// made rather than casting a missing tag.
			convertView = inflater.inflate(R.layout.file_item, null);
			viewHolder = new ChapterViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChapterViewHolder)convertView.getTag();
		}

		// 获得列表中指定位置上的ChapterItem对象
		ChapterItem item = getChapterItem(position);
		
		// 设置此列表项上的文本
		viewHolder.label.setText(item.getDisplayName());

		// 根据文件类型，显示不同的图标
		if (item.isDirectory()) {
			// Directories and files differ only in icon; both get gray text.
			viewHolder.icon.setImageResource(R.drawable.package_icon);
			viewHolder.label.setTextColor(Color.GRAY);
		} else {
			viewHolder.icon.setImageResource(R.drawable.doc_icon);
			viewHolder.label.setTextColor(Color.GRAY);
		}
		
		// The background is reset in both branches because a recycled cell may still carry the
		// highlight from the position it showed before.
		if(selectedPosition == position) {
			viewHolder.row.setBackgroundResource(R.drawable.item_bg_selected);
		} else {
			viewHolder.row.setBackgroundColor(Color.TRANSPARENT);
		}
		
		return convertView;
	}
}
