/*
 * Serializable dish record: strings for id, name, size, price, images, category, stock, score
 * count and detail image, plus an int cart count; CompoundItem extends it unchanged.
 */
package com.ixvetor.rookie.app.bean;

import java.io.Serializable;

/**
 * A dish (detailPicUrl comes from "detail_url"); count is how many of it the cart holds.
 */
public class OrderEntity implements Serializable {
	/**
	 * Fixed so serialized dishes, including CompoundItem ones, stay readable while fields remain
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String size;
	/**
	 * Price is text, so totals need parsing; no rounding or currency rule lives here.
	 */
	private String saleprice;
	private String images;
	private String clsid;
	private String stock;
	private String scorenum;
	private String detailPicUrl;
	/**
	 * A plain int that starts at 0 and is serialized with the dish; setCount stores any value as
	 * given.
	 */
	private int count;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSaleprice() {
		return saleprice;
	}

	public void setSaleprice(String saleprice) {
		this.saleprice = saleprice;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getClsid() {
		return clsid;
	}

	public void setClsid(String clsid) {
		this.clsid = clsid;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public String getScorenum() {
		return scorenum;
	}

	public void setScorenum(String scorenum) {
		this.scorenum = scorenum;
	}

	public String getDetailPicUrl() {
		return detailPicUrl;
	}

	public void setDetailPicUrl(String detailPicUrl) {
		this.detailPicUrl = detailPicUrl;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
