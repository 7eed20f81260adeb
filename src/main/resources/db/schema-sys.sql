CREATE TABLE IF NOT EXISTS sys_login_type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    login_type VARCHAR(255),
    com_point INT,
    hide INT,
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_agent_login_type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    agent_id BIGINT,
    com_point INT,
    hide INT,
    login_types VARCHAR(255)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_bank (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(255),
    icon VARCHAR(255),
    valid INT,
    sub_index INT,
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_country_group_type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    country VARCHAR(255),
    group_type VARCHAR(255),
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_custom_blacklist (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    email VARCHAR(255),
    phone VARCHAR(255),
    id_number VARCHAR(255),
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_google_group_email (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    email VARCHAR(255),
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_interest_login_day_number (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login BIGINT,
    day_number INT,
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_trade_date_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    trade_date DATETIME,
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_source (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(255),
    number INT,
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_push_massage (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    title VARCHAR(255),
    content TEXT,
    lang VARCHAR(255),
    type INT,
    valid INT,
    sub_index INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_qa (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    title VARCHAR(255),
    content TEXT,
    sub_index INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_role_qa (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    qa_id BIGINT,
    role_id BIGINT,
    user_id BIGINT,
    ip VARCHAR(255),
    time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_filed_display (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    display_type INT,
    display_content TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_reasons_refusal (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    content TEXT,
    en_content TEXT,
    type INT,
    sub_index INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_interest_symbol_amount (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(255),
    amount DECIMAL(20,4),
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_approve_email (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    email VARCHAR(255),
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_email_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    host VARCHAR(255),
    port INT,
    account VARCHAR(255),
    password VARCHAR(255),
    ssl_valid INT,
    valid INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_email_template (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(255),
    name VARCHAR(255),
    title VARCHAR(255),
    content TEXT,
    type VARCHAR(255),
    notification_object INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_symbol (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(255),
    name VARCHAR(255),
    type_id BIGINT,
    scale BIGINT,
    remark TEXT,
    add_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_symbol_type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_symbol_scale (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    scale BIGINT,
    name VARCHAR(255)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_area (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    area_name VARCHAR(255),
    point_id BIGINT,
    remark TEXT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_sales_login (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login BIGINT,
    ib_no VARCHAR(255),
    note VARCHAR(255),
    add_time DATETIME,
    modify_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_sales_share (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sales_id BIGINT,
    sales_no VARCHAR(255),
    old_share DECIMAL(20,4),
    new_share DECIMAL(20,4),
    add_time DATETIME,
    add_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- A salesperson's share (sales share changes set it down the sales tree) and the area a manager belongs to.
ALTER TABLE user_info ADD COLUMN IF NOT EXISTS sales_share DECIMAL(20,4), ADD COLUMN IF NOT EXISTS area_id BIGINT;
