/*
 * Spring service over CacheManager in which every call looks up the named cache afresh and then
 * reads, writes, tests or evicts one key. Maps are stored whole as a single value, so hashValues
 * reads them back through get and returns the map's values.
 */
package gds.framework.cache;

import java.util.Collection;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.Cache;
import org.springframework.cache.Cache.ValueWrapper;
import org.springframework.cache.CacheManager;
import org.springframework.stereotype.Service;

/**
 * 缓存服务：按缓存名称和key存取Spring CacheManager中的缓存，与@Cacheable使用同一缓存
 */
@Service
public class CacheServiceImpl<K, V> {

	@Autowired
	private CacheManager cacheManager;

	private Cache getCache(String cacheName) {
		return cacheManager.getCache(cacheName);
	}

	/**
	 * 取缓存值，没有时返回null
	 */
	@SuppressWarnings("unchecked")
	public V get(String cacheName, K key) {
		ValueWrapper value = getCache(cacheName).get(key);
		// A missing key gives a null wrapper and a stored null gives a wrapper holding null; both
		// come back as null here.
		return value != null ? (V) value.get() : null;
	}

	public void put(String cacheName, K key, V value) {
		getCache(cacheName).put(key, value);
	}

	public boolean hasKey(String cacheName, K key) {
		// Tests the wrapper, not its content, so a key holding a stored null still counts as
		// present.
		return getCache(cacheName).get(key) != null;
	}

	public void evict(String cacheName, K key) {
		getCache(cacheName).evict(key);
	}

	/**
	 * 将map整体缓存在key下
	 */
	public <HK, HV> void hashPutAll(String cacheName, K key, Map<HK, HV> values) {
		// The whole map becomes one cache value rather than one entry per map key.
		getCache(cacheName).put(key, values);
	}

	/**
	 * 取key下缓存的map的所有值，没有时返回null
	 */
	@SuppressWarnings("unchecked")
	public <HV> Collection<HV> hashValues(String cacheName, K key) {
		Map<?, HV> values = (Map<?, HV>) get(cacheName, key);
		return values != null ? values.values() : null;
	}
}
