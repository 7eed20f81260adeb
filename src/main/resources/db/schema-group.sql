CREATE TABLE IF NOT EXISTS custom_group (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(255),
    platform VARCHAR(255),
    type BIGINT,
    currency VARCHAR(255),
    remark VARCHAR(255),
    add_ip VARCHAR(255),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(255),
    modify_time DATETIME,
    modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_group_type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    remark VARCHAR(255)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_group_demo (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(255),
    type BIGINT,
    currency VARCHAR(255),
    remark VARCHAR(255),
    add_ip VARCHAR(255),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(255),
    modify_time DATETIME,
    modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS account_type_leverage (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    type BIGINT,
    leverage INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS account_type_currency (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    type BIGINT,
    currency VARCHAR(255)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_group_demo_leverage (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    group_id BIGINT,
    leverage INT,
    add_ip VARCHAR(255),
    add_time DATETIME,
    add_user BIGINT,
    KEY idx_custom_group_demo_leverage_group_id (group_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_group_leverage (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    group_id BIGINT,
    leverage INT,
    add_ip VARCHAR(255),
    add_time DATETIME,
    add_user BIGINT,
    KEY idx_custom_group_leverage_group_id (group_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_group_hide (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    group_id BIGINT,
    hide INT,
    add_ip VARCHAR(255),
    add_time DATETIME,
    add_user BIGINT,
    KEY idx_custom_group_hide_group_id (group_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_group_point (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    group_id BIGINT,
    point FLOAT,
    add_ip VARCHAR(255),
    add_time DATETIME,
    add_user BIGINT,
    KEY idx_custom_group_point_group_id (group_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_group_interest_free (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    platform VARCHAR(255),
    group_name VARCHAR(255),
    symbol VARCHAR(255),
    days INT,
    remark VARCHAR(255),
    add_time DATETIME,
    add_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_allocation_roster_area (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    country VARCHAR(255),
    remark VARCHAR(255),
    add_time DATETIME,
    add_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_allocation_roster_scheduled (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    weekday INT,
    rules TEXT,
    last_time DATE,
    add_time DATETIME,
    add_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_allocation_roster (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    email VARCHAR(255),
    phone VARCHAR(255),
    country VARCHAR(255),
    allocation_agent_id BIGINT,
    allocation_time DATETIME,
    add_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

