CREATE TABLE IF NOT EXISTS risk_leverage_group (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    platform VARCHAR(16),
    group_code VARCHAR(128),
    status INT,
    note VARCHAR(512),
    add_time DATETIME,
    modify_time DATETIME,
    UNIQUE KEY uk_risk_leverage_group_code (group_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS risk_leverage_group_rule (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    leverage_group_id BIGINT,
    min_equity DECIMAL(20, 2),
    max_equity DECIMAL(20, 2),
    leverage INT,
    KEY idx_risk_leverage_group_rule (leverage_group_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS risk_leverage_group_exclude_login (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    leverage_group_id BIGINT,
    platform VARCHAR(16),
    login BIGINT,
    KEY idx_risk_leverage_group_exclude (leverage_group_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS risk_leverage_login (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    platform VARCHAR(16),
    login BIGINT,
    status INT,
    note VARCHAR(512),
    add_time DATETIME,
    modify_time DATETIME,
    UNIQUE KEY uk_risk_leverage_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS risk_leverage_login_rule (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    leverage_login_id BIGINT,
    min_equity DECIMAL(20, 2),
    max_equity DECIMAL(20, 2),
    leverage INT,
    KEY idx_risk_leverage_login_rule (leverage_login_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS risk_revoke_credit_rule_group (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    platform VARCHAR(16),
    group_code VARCHAR(128),
    status INT,
    note VARCHAR(512),
    add_time DATETIME,
    modify_time DATETIME,
    UNIQUE KEY uk_risk_revoke_credit_rule_group_code (group_code)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS risk_revoke_credit_rule_exclude_login (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    revoke_credit_rule_id BIGINT,
    platform VARCHAR(16),
    login BIGINT,
    KEY idx_risk_revoke_credit_rule_exclude (revoke_credit_rule_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS risk_revoke_credit_rule_login (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    platform VARCHAR(16),
    login BIGINT,
    status INT,
    note VARCHAR(512),
    add_time DATETIME,
    modify_time DATETIME,
    UNIQUE KEY uk_risk_revoke_credit_rule_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
