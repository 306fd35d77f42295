/*
 * Adds one page-data holder to a stateless ViewModel: subclasses write to pageData, and
 * protectedPageData exposes that same instance under the read-only ProtectedUnPeekLiveData type.
 */
package com.evdavex.mojito.mvvm

import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData

abstract class BasePageVM<DATA> : BaseNoStateViewModel() {
    protected val pageData: UnPeekLiveData<DATA> = UnPeekLiveData()
    protected val protectedPageData: ProtectedUnPeekLiveData<DATA> = pageData
}
