// Stand-in for Google Play Billing (com.android.billingclient.api): a store that answers unpaid, in this process.
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
	private final List<ProductDetailsParams> mProductDetailsParamsList;

	private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
		mProductDetailsParamsList = productDetailsParamsList;
	}

	public List<ProductDetailsParams> getProductDetailsParamsList() {
		return mProductDetailsParamsList;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private List<ProductDetailsParams> mList;

		public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
			mList = list;
			return this;
		}

		/**
		 * Builds with a null or empty list here; Play Billing's builder throws
		 * IllegalArgumentException then.
		 */
		public BillingFlowParams build() {
			return new BillingFlowParams(mList);
		}
	}

	public static class ProductDetailsParams {
		private final ProductDetails mProductDetails;

		private ProductDetailsParams(ProductDetails productDetails) {
			mProductDetails = productDetails;
		}

		public ProductDetails getProductDetails() {
			return mProductDetails;
		}

		public static Builder newBuilder() {
			return new Builder();
		}

		public static class Builder {
			private ProductDetails mProductDetails;

			public Builder setProductDetails(ProductDetails productDetails) {
				mProductDetails = productDetails;
				return this;
			}

			public ProductDetailsParams build() {
				return new ProductDetailsParams(mProductDetails);
			}
		}
	}
}
