package com.cyritia.app.ui.producttree.filter

/**
 * Key under which the chosen filters are returned to the calling screen.
 */
const val FILTER_RESULT_CODE = "filter_result_code"

const val PRODUCT_COUNT_RESULT_CODE = "product_count_result_code"
