/*
 * One makeup layer: id, type name, resource path, strength, and category metadata.
 */
package com.talvetra.doki.media.entity

class MakeupLayer {

    var id : String = ""
    var name : String = ""        //美妆种类标记 （表）
    var path : String = ""

    var value : Float = 0f                    //强度
    var maxValue : Float = 1f              //允许调整的最大值，闭区间[0, maxValue]
    var metaData : MakeMetaData? = null   //美妆分类信息
}
