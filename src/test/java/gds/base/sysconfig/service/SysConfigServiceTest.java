/*
 * Reads the SYS_NAME parameter through the system-config service in several forms and checks that
 * an unknown code gives an empty string.
 */
package gds.base.sysconfig.service;

import static org.junit.Assert.assertEquals;

import gds.WebContext;

import org.junit.Test;

public class SysConfigServiceTest {

	@Test
	public void readsParametersByCode() {
		SysConfigService service = (SysConfigService) WebContext.get().getBean("sysConfigServiceImpl");
		assertEquals("数据字典管理", service.getValueBycode("SYS_NAME"));
		// For the same code, getValueBycode and getLastValueBycode return different values.
		assertEquals("码值管理", service.getLastValueBycode("SYS_NAME"));
		assertEquals("系统名称", service.getSysConfigBycode("SYS_NAME").getParamName());
		assertEquals("", service.getValueBycode("NO_SUCH_CODE"));
	}
}
