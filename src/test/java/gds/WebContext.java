/*
 * Starts the Spring web application context once per JVM, the way a servlet container would, by
 * passing a mock servlet context to ContextLoaderListener, and hands that context to the tests.
 * clearCodeCache goes through get, so it also starts the context if needed.
 */
package gds;

import javax.servlet.ServletContextEvent;

import org.springframework.cache.CacheManager;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.WebApplicationContext;

/**
 * 测试用：按web.xml的方式以ContextLoaderListener启动Spring容器，每个测试JVM只启动一次
 */
public final class WebContext {

	/**
	 * Public so tests can build mock page contexts and requests on the same servlet context that
	 * holds the Spring application context.
	 */
	public static final MockServletContext SERVLET_CONTEXT = new MockServletContext();

	private WebContext() {
	}

	public static synchronized WebApplicationContext get() {
		// ContextLoader remembers the context it started, so later calls skip startup. The
		// synchronized modifier keeps two threads from both adding the init parameter and starting
		// a second context.
		if (ContextLoader.getCurrentWebApplicationContext() == null) {
			SERVLET_CONTEXT.addInitParameter("contextConfigLocation", "classpath:applicationContext.xml");
			new ContextLoaderListener().contextInitialized(new ServletContextEvent(SERVLET_CONTEXT));
		}
		return ContextLoader.getCurrentWebApplicationContext();
	}

	/**
	 * 清空码值缓存，使各测试从数据库读起
	 */
	public static void clearCodeCache() {
		get().getBean(CacheManager.class).getCache("oneDayServiceCache").clear();
	}
}
