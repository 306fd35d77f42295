package com.evdavex.mojito.widget.export

import com.common.core.util.BaseApi

/**
 * An abstract contract. WidgetApiImpl supplies the implementation.
 */
abstract class WidgetApi : BaseApi()
