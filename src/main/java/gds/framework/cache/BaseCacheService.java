/*
 * Lets subclasses store and read collections of T under string keys in the single cache named by
 * CACHE_NAME, through the injected CacheServiceImpl. They can then pick one element by calling
 * named getters on each element and comparing the results with expected strings. stringToMap
 * builds a one-entry condition map in the form filterToObject consumes.
 */
package gds.framework.cache;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ReflectionUtils;

/**
 * 缓存服务基类：在oneDayServiceCache中存取集合，并按getter的返回值筛选集合中的对象
 */
public abstract class BaseCacheService<T> {

	private static final String CACHE_NAME = "oneDayServiceCache";

	@Autowired
	private CacheServiceImpl<String, Object> cacheServiceImpl;

	@SuppressWarnings("unchecked")
	protected Collection<T> getCache(String key) {
		// Returns null when nothing is cached under the key.
		return (Collection<T>) cacheServiceImpl.get(CACHE_NAME, key);
	}

	protected void setCache(String key, Collection<T> values) {
		cacheServiceImpl.put(CACHE_NAME, key, values);
	}

	/**
	 * 生成筛选条件：getter名称 -> 期望的返回值
	 */
	protected Map<String, String> stringToMap(String getterName, String value) {
		Map<String, String> conditions = new HashMap<String, String>(1);
		conditions.put(getterName, value);
		return conditions;
	}

	/**
	 * 返回集合中第一个各getter返回值都等于条件值的对象，没有时返回null
	 */
	protected T filterToObject(Collection<T> values, Map<String, String> conditions) {
		// Each condition key is looked up as a method on the element's runtime class, invoked with
		// no arguments, and compared by Objects.equals, so a getter returning Integer 5 never
		// matches "5"; an empty condition map makes allMatch true, returning the first element.
		return values.stream().filter(value -> conditions.entrySet().stream()
				.allMatch(condition -> Objects.equals(condition.getValue(), ReflectionUtils.invokeMethod(
						ReflectionUtils.findMethod(value.getClass(), condition.getKey()), value))))
				.findFirst().orElse(null);
	}
}
