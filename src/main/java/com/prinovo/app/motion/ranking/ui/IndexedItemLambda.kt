package com.prinovo.app.motion.ranking.ui

class IndexedItemLambda(
                    private val items: List<*>,
                ) : (Int) -> Any? {
                    // Reads the item at the index; no key is produced for it.
                    override operator fun invoke(index: Int): Any? {
                        items[index]
                        return null
                    }
                }
