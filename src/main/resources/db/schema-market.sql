CREATE TABLE IF NOT EXISTS market_agent_link (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    ib_no VARCHAR(64),
    link VARCHAR(1000),
    remark VARCHAR(500),
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS market_extension (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    link VARCHAR(1000),
    remark VARCHAR(500),
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS market_extension_link (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    extension_id BIGINT,
    link VARCHAR(1000),
    source_code VARCHAR(64),
    source_name VARCHAR(255),
    source_name_en VARCHAR(255),
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_market_extension_link_extension (extension_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS market_email_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    market_email_id BIGINT,
    name VARCHAR(255),
    user VARCHAR(255),
    subject VARCHAR(500),
    content MEDIUMTEXT,
    email_config_id BIGINT,
    from_account VARCHAR(255),
    status INT,
    error_code VARCHAR(64),
    error_msg VARCHAR(1000),
    send_date DATETIME,
    send_type INT,
    record_id BIGINT,
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_market_email_record_email (market_email_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS market_promo_code_email_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    market_email_id BIGINT,
    name VARCHAR(255),
    user VARCHAR(255),
    subject VARCHAR(500),
    content MEDIUMTEXT,
    email_config_id BIGINT,
    from_account VARCHAR(255),
    status INT,
    error_code VARCHAR(64),
    error_msg VARCHAR(1000),
    send_date DATETIME,
    send_type INT,
    record_id BIGINT,
    promo_code VARCHAR(64),
    expire_time DATETIME,
    expire INT,
    senior_setting INT,
    promo_type INT,
    amount_proportion FLOAT,
    amount_toplimit DECIMAL(20, 2),
    amount_fixed DECIMAL(20, 2),
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_market_promo_code_email_record_email (market_email_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS business_email_sent_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    agent_id BIGINT,
    agent_ib_no VARCHAR(64),
    agent_name VARCHAR(255),
    users VARCHAR(2000),
    subject VARCHAR(500),
    content MEDIUMTEXT,
    send_date DATETIME,
    error_msg VARCHAR(1000),
    add_ip VARCHAR(64),
    add_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS business_email_receive_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sent_account VARCHAR(255),
    receive_account VARCHAR(255),
    subject VARCHAR(500),
    content MEDIUMTEXT,
    receive_date DATETIME,
    agent_ib_no VARCHAR(64),
    agent_name VARCHAR(255)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
