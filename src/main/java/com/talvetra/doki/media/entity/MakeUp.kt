/*
 * Holds a face's makeup: single-type layers keyed by type, a concurrent-safe list of multi-type
 * layers, default layers, and an overall strength.
 */
package com.talvetra.doki.media.entity

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 美妆
 * */
class MakeUp {

    //单类型美妆结合
    var layers = mutableMapOf<String, MakeupLayer?>()   //保存单类型美妆， key：美妆类型， 值 ：美妆值

    //多类型美妆结合
    var layersList: MutableList<MakeupLayer> = CopyOnWriteArrayList<MakeupLayer>()   //保存多类型美妆


    var defaultLayerList: MutableList<MakeupLayer> = ArrayList<MakeupLayer>()

    //表渲染美妆强度
    var value = 1f

    /**
     * 返回一个新的默认美妆对象
     * */
    fun clone(): MakeUp {
        val makeUp = MakeUp()
        return makeUp
    }
}
