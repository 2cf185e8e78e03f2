package com.prinovo.account

internal object ConstantTextLambda : () -> String {
    override fun invoke(): String {
        val i = stable.StringTableHelper.randomInt()
        return stable.StringTableHelper.xorChars(if (i * 4 % i == 0) "" else stable.StringTableHelper.xorChars("", 28), 97)
    }
}
