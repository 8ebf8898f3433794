// Stand-in for Google Play Billing (com.android.billingclient.api): a store that answers unpaid, in this process.
package com.android.billingclient.api;

import java.util.List;

public class QueryProductDetailsParams {
	private final List<Product> mProductList;

	private QueryProductDetailsParams(List<Product> productList) {
		mProductList = productList;
	}

	public List<Product> getProductList() {
		return mProductList;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private List<Product> mProductList;

		public Builder setProductList(List<Product> productList) {
			mProductList = productList;
			return this;
		}

		public QueryProductDetailsParams build() {
			return new QueryProductDetailsParams(mProductList);
		}
	}

	public static class Product {
		private final String mProductId;
		private final String mProductType;

		private Product(String productId, String productType) {
			mProductId = productId;
			mProductType = productType;
		}

		public String getProductId() {
			return mProductId;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public static class Builder {
			private String mProductId;
			private String mProductType;

			public Builder setProductId(String productId) {
				mProductId = productId;
				return this;
			}

			public Builder setProductType(String productType) {
				mProductType = productType;
				return this;
			}

			public Product build() {
				return new Product(mProductId, mProductType);
			}
		}
	}
}
