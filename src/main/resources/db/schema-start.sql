CREATE TABLE IF NOT EXISTS user_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    username VARCHAR(128),
    password VARCHAR(255),
    email VARCHAR(255),
    name VARCHAR(255),
    role_id BIGINT,
    pid BIGINT,
    stamp VARCHAR(255),
    group_id BIGINT,
    user_type INT,
    valid INT,
    ip_limit INT,
    limit_ip VARCHAR(64),
    lang VARCHAR(16),
    ib_no VARCHAR(64),
    c_id BIGINT,
    sales_type INT,
    salary_platform VARCHAR(64),
    salary_login BIGINT,
    balance FLOAT DEFAULT 0,
    leader_id BIGINT,
    attach_id BIGINT,
    country VARCHAR(64),
    entry_date DATETIME,
    commission_approval INT,
    hide INT,
    last_ip VARCHAR(64),
    last_time DATETIME,
    last_address VARCHAR(255),
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_user_info_username (username),
    KEY idx_user_info_email (email),
    KEY idx_user_info_stamp (stamp)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_role (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(64),
    department_id BIGINT,
    number INT,
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_role_node (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    role_id BIGINT,
    node_id BIGINT,
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    KEY idx_user_role_node_role (role_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_role_detail (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    role_id BIGINT,
    node_id BIGINT,
    action_id BIGINT,
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    KEY idx_user_role_detail_role (role_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_action (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    node_id BIGINT,
    name VARCHAR(255),
    code VARCHAR(128),
    action VARCHAR(255),
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_sys_action_node (node_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_group (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user_login_history (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login_user BIGINT,
    login_ip VARCHAR(64),
    login_time DATETIME,
    address VARCHAR(255)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_node (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    pid BIGINT,
    name VARCHAR(255),
    code VARCHAR(64),
    icon VARCHAR(255),
    link VARCHAR(255),
    `show` TINYINT(1),
    sub_index INT,
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_ip_limit (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    ip VARCHAR(64),
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_department (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    sub_index INT,
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
