package com.evdavex.mojito.widget.pkg

import com.blankj.utilcode.util.ApiUtils
import com.evdavex.mojito.widget.export.WidgetApi

@ApiUtils.Api
internal class WidgetApiImpl : WidgetApi()
