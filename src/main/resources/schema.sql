CREATE TABLE IF NOT EXISTS code_type (
	code_type VARCHAR(50) NOT NULL PRIMARY KEY,
	code_type_name VARCHAR(100),
	is_standard VARCHAR(10),
	code_desc VARCHAR(200),
	can_add VARCHAR(10),
	parent_code_type VARCHAR(50),
	seq_no VARCHAR(10),
	service_provider_name VARCHAR(100),
	module_name VARCHAR(100)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS code_list (
	code_type VARCHAR(50) NOT NULL,
	code_value VARCHAR(50) NOT NULL,
	code_label VARCHAR(100),
	seq_no VARCHAR(10),
	info_status VARCHAR(20),
	PRIMARY KEY (code_type, code_value)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_config (
	param_code VARCHAR(50) NOT NULL PRIMARY KEY,
	app_module_name VARCHAR(100),
	param_name VARCHAR(100),
	currently_value VARCHAR(500),
	last_value VARCHAR(500),
	param_desc VARCHAR(200),
	param_value_type VARCHAR(20),
	can_update VARCHAR(10),
	max_number VARCHAR(20),
	min_number VARCHAR(20),
	seq_no VARCHAR(10)
) DEFAULT CHARSET = utf8mb4;

INSERT IGNORE INTO code_type (code_type, code_type_name, is_standard, can_add, seq_no) VALUES ('GENDER', '性别', '是', '否', '1');

INSERT IGNORE INTO code_list (code_type, code_value, code_label, seq_no, info_status) VALUES
	('GENDER', 'M', '男', '1', '有效'),
	('GENDER', 'F', '女', '2', '有效'),
	('GENDER', 'U', '未知', '3', '无效');

INSERT IGNORE INTO sys_config (param_code, app_module_name, param_name, currently_value, last_value, param_value_type, can_update, seq_no)
	VALUES ('SYS_NAME', 'base', '系统名称', '数据字典管理', '码值管理', 'string', '是', '1');
