CREATE TABLE IF NOT EXISTS follow_commission_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    level INT,
    min_amount DECIMAL(20, 2),
    max_amount DECIMAL(20, 2),
    ratio DECIMAL(10, 4),
    add_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mam_list (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    login BIGINT,
    name VARCHAR(255),
    percent DECIMAL(10, 4),
    status INT,
    add_time DATETIME,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mam_pm_percent_change (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    mam_list_id BIGINT,
    old_percent DECIMAL(10, 4),
    new_percent DECIMAL(10, 4),
    status INT,
    approve_desc VARCHAR(500),
    approve_user BIGINT,
    approve_time DATETIME,
    add_time DATETIME,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_mam_pm_percent_change_list (mam_list_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
