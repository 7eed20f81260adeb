CREATE TABLE IF NOT EXISTS finance_rate (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    currency VARCHAR(16) NOT NULL,
    transform_currency VARCHAR(16) NOT NULL,
    rate DECIMAL(20, 6),
    type INT NOT NULL,
    add_ip VARCHAR(64),
    add_time DATETIME,
    add_user BIGINT,
    modify_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT
);
