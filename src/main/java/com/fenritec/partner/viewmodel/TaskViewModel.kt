package com.fenritec.partner.viewmodel

import com.fenritec.partner.base.BaseViewModel

/**
 * An empty view model whose only members come from BaseViewModel.
 */
class TaskViewModel : BaseViewModel() {


}
