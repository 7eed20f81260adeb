CREATE TABLE IF NOT EXISTS account_deal_password_change (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    login BIGINT,
    platform VARCHAR(64),
    stamp VARCHAR(255),
    status INT,
    deal_change_status INT,
    operation_type INT,
    approve_desc VARCHAR(500),
    add_ip VARCHAR(64),
    add_time DATETIME,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_account_deal_password_change_custom (custom_id),
    KEY idx_account_deal_password_change_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS account_deal_password_reset (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    login BIGINT,
    platform VARCHAR(64),
    stamp VARCHAR(255),
    status INT,
    deal_reset_status INT,
    operation_type INT,
    approve_desc VARCHAR(500),
    add_ip VARCHAR(64),
    add_time DATETIME,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_account_deal_password_reset_custom (custom_id),
    KEY idx_account_deal_password_reset_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS account_investor_password_change (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    login BIGINT,
    platform VARCHAR(64),
    stamp VARCHAR(255),
    status INT,
    investor_status INT,
    operation_type INT,
    approve_desc VARCHAR(500),
    add_ip VARCHAR(64),
    add_time DATETIME,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_account_investor_password_change_custom (custom_id),
    KEY idx_account_investor_password_change_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS account_leverage_change (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    login BIGINT,
    platform VARCHAR(64),
    stamp VARCHAR(255),
    status INT,
    old_leverage INT,
    new_leverage INT,
    leverage_status INT,
    operation_type INT,
    approve_desc VARCHAR(500),
    add_ip VARCHAR(64),
    add_time DATETIME,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_account_leverage_change_custom (custom_id),
    KEY idx_account_leverage_change_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS account_type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    status INT,
    sort INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
