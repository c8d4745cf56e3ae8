<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="gds" uri="/gds-tags" %>
<!DOCTYPE html>
<html>
<head><title>gds tags</title></head>
<body>
	<p>M: <gds:codeLabel codeType="GENDER" codeValue="M" /></p>
	<p>女: <gds:codeValue codeType="GENDER" codeLabel="女" /></p>
	<p><gds:codeListSelect codeType="GENDER" name="gender" value="F" nullMsg="请选择" status="有效" notempty='{"message":"请选择性别"}' /></p>
	<p><gds:codeListCheckBox codeType="CODE_TYPE" name="codeType" value="GENDER" /></p>
	<gds:codeBean codeType="GENDER" var="genders" resultType="Json" />
	<p>JSON: ${genders}</p>
	<p>SYS_NAME: <gds:sysConfig code="SYS_NAME" /></p>
</body>
</html>
