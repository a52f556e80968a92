/*
 * Serializable holder of one unrated ordered dish: row id, order name, product id and name, price,
 * quantity and image, all strings.
 */
package com.ixvetor.rookie.app.bean;

import java.io.Serializable;

/**
 * An ordered dish not rated yet.
 */
public class WeiPingjiaOrderEntity implements Serializable {
	/**
	 * Fixed so serialized rows stay readable while fields remain compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A separate field from productid; the two can differ.
	 */
	private String id;
	private String ordername;
	private String productid;
	private String productname;
	private String saleprice;
	/**
	 * Quantity is text, so any count check or total needs parsing.
	 */
	private String num;
	private String images;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrdername() {
		return ordername;
	}

	public void setOrdername(String ordername) {
		this.ordername = ordername;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getSaleprice() {
		return saleprice;
	}

	public void setSaleprice(String saleprice) {
		this.saleprice = saleprice;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}
}
