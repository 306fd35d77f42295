/*
 * Abstract API contract that ApiUtils resolves at runtime to the class annotated with
 * @ApiUtils.Api.
 */
package com.evdavex.mojito.widget.export

import com.blankj.utilcode.util.ApiUtils.BaseApi

abstract class WidgetApi : BaseApi()
