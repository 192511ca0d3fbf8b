// Stand-in for the LT union SDK (sign-in and billing service, not served by any registry): a product to pay for.
package com.bh.sdk;

public class LTProduct {
	public String productId, productName, productDesc, price, coinNum, buyNum, currency, rate, extension;

	public void setProductId(String v) { productId = v; }

	public void setProductName(String v) { productName = v; }

	public void setProductDesc(String v) { productDesc = v; }

	public void setPrice(String v) { price = v; }

	public void setCoinNum(String v) { coinNum = v; }

	public void setBuyNum(String v) { buyNum = v; }

	public void setCurrency(String v) { currency = v; }

	public void setRate(String v) { rate = v; }

	public void setExtension(String v) { extension = v; }

	@Override
	public String toString() {
		return productId + " " + productName + " price:" + price + " x" + buyNum + " " + coinNum + " " + currency;
	}
}
