// Stand-in for the chat kit's timcommon data-binding mapper (the chat kit is not served): the
// module binds no layouts of its own, so it maps as the runtime's base-adapters mapper does.
package com.tencent.qcloud.tuikit.timcommon;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
