/*
 * Top-level factories returning empty persistent maps, lists and sets, each taken from its backing
 * implementation's empty instance.
 */
package app.collections

import app.collections2.OrderedSet
import immutablelist.TrieUtils
import maps.DefaultMap

fun <K, V> persistentMapOf(): PersistentMap<K, V> = DefaultMap.factory.empty<K, V>()

fun <E> persistentListOf(): PersistentList<E> = TrieUtils.empty<E>()

fun <E> persistentSetOf(): PersistentSet<E> = OrderedSet.NIL.empty<E>()
